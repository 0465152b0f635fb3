/*
 * Concrete binding for activity_signup. The public constructor lets mapBindings collect the
 * inflated tree into fourteen slots, placing each view that has an id by sViewsWithIds. The
 * private constructor casts each slot to its view type, hands thirteen to the superclass and keeps
 * the RelativeLayout root in mboundView0. No expression is bound, so the dirty flags only record
 * that a refresh is pending, and executeBindings clears them without touching a view.
 */
package in.voiture.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.activities.SignUp__;

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the document order of activity_signup. Slot 0 is the root, which has no id
        // entry.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.loginLinearLayout, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.otpPanel, 6);
        sViewsWithIds.put(R.id.otpView, 7);
        sViewsWithIds.put(R.id.resendWaitingMsg, 8);
        sViewsWithIds.put(R.id.resendCode, 9);
        sViewsWithIds.put(R.id.otpVerified, 10);
        sViewsWithIds.put(R.id.password, 11);
        sViewsWithIds.put(R.id.signUp, 12);
        sViewsWithIds.put(R.id.txtSignIn, 13);
    }
    /**
     * The root carries no id, so the superclass has no field for it; only this class keeps it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (in.voiture.android.views.OtpView) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[4]
            );
        // A root of any class other than RelativeLayout fails this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the rebind it requests finds the binding complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; any non-zero value keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Id 1 is Category. Another id stores nothing and returns false, and a non-null value that
        // is not a SignUp__ throws ClassCastException.
        if (1 == variableId) {
            setCategory((SignUp__) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable SignUp__ Category) {
        // Stores only, with no dirty bit or rebind, as executeBindings reads nothing.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means an invalidateAll arriving after this stays
            // pending instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
