/*
 * Places the views of the my_vehicle_fragment layout into the fields of MyVehicleFragmentBinding
 * and keeps a dirty-flag word recording whether a rebind is pending. mapBindings fills a 15-slot
 * array from the root using the id table. The private constructor then casts the slots into the
 * superclass fields in parameter order. invalidateAll, hasPendingBindings and executeBindings
 * share the flag under the instance lock, and setCategory only stores the fragment reference.
 */
package in.voiture.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.fragments.MyVehicleFragment;

public class MyVehicleFragmentBindingImpl extends MyVehicleFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This table fills slots 1 to 14, and slot 0 is the root, hence the length of 15 below.
        // activity_main takes slot 2, so it is a view inside the root rather than the root itself.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.activity_main, 2);
        sViewsWithIds.put(R.id.user_address_info, 3);
        sViewsWithIds.put(R.id.addvehicle, 4);
        sViewsWithIds.put(R.id.viewvehiclerv, 5);
        sViewsWithIds.put(R.id.no_address, 6);
        sViewsWithIds.put(R.id.btn_addAddress, 7);
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.addVehicle, 9);
        sViewsWithIds.put(R.id.loginLayout, 10);
        sViewsWithIds.put(R.id.loginNow, 11);
        sViewsWithIds.put(R.id.txtSignUp, 12);
        sViewsWithIds.put(R.id.progressbar, 13);
        sViewsWithIds.put(R.id.no_internet_found_panel, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MyVehicleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyVehicleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the table above, activityMain gets slot 2, addVehicle gets slot 9 and
        // addvehicle gets slot 4. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (in.voiture.android.views.Internet_error_panel) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The root in slot 0 has no superclass field, so it is kept here. Its tag is cleared
        // before setRootTag stores this binding on root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single flag 0x2. hasPendingBindings
                // reports this as pending until executeBindings clears it.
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
        // Only variable id 1 is handled, and other ids return false. A value that is not a
        // MyVehicleFragment throws ClassCastException.
        if (1 == variableId) {
            setCategory((MyVehicleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable MyVehicleFragment Category) {
        // Does not mark anything dirty or request a rebind, so the views are unaffected.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked block, so a flag set between the two steps is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
