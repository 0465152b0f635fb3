/*
 * Binds view_vehicle_fragment. mapBindings walks the inflated tree into a nine-slot array keyed by
 * sViewsWithIds, and the private constructor casts the slots and hands them to the superclass in
 * its parameter order. The Category variable is only stored, so the dirty flags are set, tested
 * and cleared with no view update, always under the object lock.
 */
package in.voiture.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.fragments.ViewVehicleFragment;

public class ViewVehicleFragmentBindingImpl extends ViewVehicleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the document order of view_vehicle_fragment. Slot 0 is the root, which has
        // no id entry.
        sViewsWithIds.put(R.id.activity_main, 1);
        // R.id.addvehicle fills slot 2 while R.id.addVehicle fills slot 6; ids that differ only in
        // case are separate entries.
        sViewsWithIds.put(R.id.addvehicle, 2);
        sViewsWithIds.put(R.id.viewvehiclerv, 3);
        sViewsWithIds.put(R.id.btn_addAddress, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.addVehicle, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
        // Slot 8 is cast to Internet_error_panel, so the layout must use that class under this id.
        sViewsWithIds.put(R.id.no_internet_found_panel, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewVehicleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Trace: bindings[6] goes second into addVehicle and bindings[2] goes third into addvehicle,
     * matching the superclass's V-before-v order.
     */
    private ViewVehicleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (in.voiture.android.views.Internet_error_panel) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, so hasPendingBindings returns true until
                // executeBindings clears them.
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
        if (1 == variableId) {
            setCategory((ViewVehicleFragment) variable);
        }
        else {
            // Unknown ids return false, so the caller learns this binding lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable ViewVehicleFragment Category) {
        // A plain assignment: no flag is raised, so no rebind follows.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
