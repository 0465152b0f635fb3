/*
 * Binds view_order_detail_fragment. mapBindings walks the inflated tree once into a nine-slot
 * array using sViewsWithIds, and the private constructor casts each slot to its view type and
 * passes it to the superclass. The Category variable is only stored, so invalidateAll,
 * hasPendingBindings and executeBindings just set, test and clear mDirtyFlags under the object
 * lock. Each cast must match the view type in the layout, or construction fails with
 * ClassCastException.
 */
package in.voiture.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.voiture.android.R;
import in.voiture.android.fragments.ViewOrderDetailFragment;

public class ViewOrderDetailFragmentBindingImpl extends ViewOrderDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the document order of view_order_detail_fragment. Slot 0 is the root, which
        // has no id entry.
        sViewsWithIds.put(R.id.searched_data_panel, 1);
        sViewsWithIds.put(R.id.productImage1, 2);
        sViewsWithIds.put(R.id.productName1, 3);
        sViewsWithIds.put(R.id.viewOrderId, 4);
        // For example, R.id.productstatus fills slot 5; the constructor casts bindings[5] to
        // TextView and passes it fifth, into productstatus.
        sViewsWithIds.put(R.id.productstatus, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.myOrderdetailRecyclerView, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewOrderDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Another trace: slot 7 holds the RecyclerView and goes first, because
     * myOrderdetailRecyclerView sorts before every other parameter name.
     */
    private ViewOrderDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, so hasPendingBindings returns true until the next
                // executeBindings.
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
            setCategory((ViewOrderDetailFragment) variable);
        }
        else {
            // Any other id yields false, telling the caller this binding lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable ViewOrderDetailFragment Category) {
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass received 0 local fields, so nothing is observed and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are zeroed inside the lock, a concurrent invalidateAll either
            // lands before the clear or leaves a flag set after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
