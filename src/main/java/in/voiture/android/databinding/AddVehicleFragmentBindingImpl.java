/*
 * Concrete binding for add_vehicle_fragment. The public constructor lets mapBindings collect the
 * inflated tree into twelve slots, placing each view that has an id by sViewsWithIds. The private
 * constructor casts them, hands eleven to the superclass and keeps the RelativeLayout root in
 * mboundView0. No expression is bound, so setCategory only stores its value and executeBindings
 * only clears the dirty flags.
 */
package in.voiture.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.fragments.AddvehicleFragment;

public class AddVehicleFragmentBindingImpl extends AddVehicleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the document order of add_vehicle_fragment. Slot 0 is the root, which has no
        // id entry.
        sViewsWithIds.put(R.id.searchbrand, 1);
        sViewsWithIds.put(R.id.searchcarbike, 2);
        sViewsWithIds.put(R.id.fueltype, 3);
        sViewsWithIds.put(R.id.carbikenumber, 4);
        sViewsWithIds.put(R.id.carbikecolor, 5);
        sViewsWithIds.put(R.id.selectparkingarea, 6);
        sViewsWithIds.put(R.id.parkinglotnumber, 7);
        sViewsWithIds.put(R.id.addaddress, 8);
        sViewsWithIds.put(R.id.imgSearch, 9);
        sViewsWithIds.put(R.id.timeslot, 10);
        sViewsWithIds.put(R.id.addvehicle, 11);
    }
    /**
     * The root has no id and no superclass field; only this class keeps it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AddVehicleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the remapping: addaddress, the first parameter, takes bindings[8] because
     * sViewsWithIds maps R.id.addaddress to 8. searchbrand, in slot 1, is only the eighth
     * argument.
     */
    private AddVehicleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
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
        // is not an AddvehicleFragment throws ClassCastException.
        if (1 == variableId) {
            setCategory((AddvehicleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable AddvehicleFragment Category) {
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
            // Reading and clearing under one lock means an invalidateAll arriving later stays
            // pending instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
