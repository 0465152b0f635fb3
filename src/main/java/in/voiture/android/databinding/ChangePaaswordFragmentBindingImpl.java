/*
 * Fills the change-password binding's view fields from the inflated layout and keeps a
 * ChangePasswordFragment as its one variable. The public constructor has mapBindings collect the
 * views into a four-slot array. The private constructor passes them to the superclass, tags the
 * root and requests a first rebind. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty-flag long under the instance lock.
 */
package in.voiture.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;

public class ChangePaaswordFragmentBindingImpl extends ChangePaaswordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldpassword, 1);
        sViewsWithIds.put(R.id.newpassword, 2);
        sViewsWithIds.put(R.id.changePassword, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChangePaaswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChangePaaswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The Button from slot 3 comes first, then slots 2 and 1.
        // Swapping the two EditText slots would still compile but would fill the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and other ids return false. A value of the wrong type throws
        // ClassCastException, while null is stored as is.
        if (1 == variableId) {
            setCategory((in.voiture.android.fragments.ChangePasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.voiture.android.fragments.ChangePasswordFragment Category) {
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
