/*
 * Places the views of the my-profile layout into the fields declared by MyProfileFragmentBinding
 * and tracks whether a rebind is pending. A static table gives each view id a slot in the array
 * that mapBindings fills from the root. Slot 0 is the root itself, and the private constructor
 * casts the other slots into the superclass fields. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word under the instance lock. The MyProfileFragment
 * variable is held only as a reference, and nothing here writes values into the views.
 */
package in.voiture.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;

public class MyProfileFragmentBindingImpl extends MyProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves views through the id table alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array. This table uses slots 1 to 23, and slot 0 is
        // the root, which is why the array length passed below is 24.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.profileLayout, 2);
        sViewsWithIds.put(R.id.cardView2, 3);
        sViewsWithIds.put(R.id.test1, 4);
        sViewsWithIds.put(R.id.fullNameEdt1, 5);
        sViewsWithIds.put(R.id.edtprofile, 6);
        sViewsWithIds.put(R.id.cardView3, 7);
        sViewsWithIds.put(R.id.closeEdit, 8);
        sViewsWithIds.put(R.id.fullNameEdt, 9);
        sViewsWithIds.put(R.id.fullname, 10);
        sViewsWithIds.put(R.id.emailEditText, 11);
        sViewsWithIds.put(R.id.submitBtn, 12);
        sViewsWithIds.put(R.id.mobchangelayout, 13);
        sViewsWithIds.put(R.id.test, 14);
        sViewsWithIds.put(R.id.mobEditText, 15);
        sViewsWithIds.put(R.id.changePassword, 16);
        sViewsWithIds.put(R.id.logout, 17);
        sViewsWithIds.put(R.id.appNameImg, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.loginLayout, 20);
        sViewsWithIds.put(R.id.loginNow, 21);
        sViewsWithIds.put(R.id.txtSignUp, 22);
        sViewsWithIds.put(R.id.no_internet_found_panel, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MyProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MyProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameters. For
        // example, the first argument is slot 18, which the table fills from R.id.appNameImg. The
        // leading 0 is the count of observable local fields, which agrees with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (in.voiture.android.views.Internet_error_panel) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the root view and has no superclass field, so it is kept here. Its tag is
        // cleared before setRootTag stores this binding on root, and invalidateAll then schedules
        // the first pass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, and it replaces the all-ones value from
                // the field initializer. Any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now, so the flag is set
        // first, under the lock.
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
        // Only variable id 1 is accepted, and any other id returns false with nothing changed. A
        // value that is not a MyProfileFragment throws ClassCastException at the cast.
        if (1 == variableId) {
            setCategory((in.voiture.android.fragments.MyProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.voiture.android.fragments.MyProfileFragment Category) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so this call
        // alone changes no view.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
