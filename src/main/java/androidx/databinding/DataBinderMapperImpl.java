/*
 * Merges several binding mappers into one that asks them in turn. The constructor seeds the list
 * with the in.voiture.android mapper. addMapper adds each mapper before walking its
 * collectDependencies, so the list runs depth first with that mapper at its head. Each lookup
 * returns the first non-null answer in list order, or for getLayoutId the first non-zero one.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What the data-binding tool chain generates into the app: the merged mapper DataBindingUtil uses.
 * It asks the app's mapper and then the mappers that one depends on.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

    DataBinderMapperImpl() {
        addMapper(new in.voiture.android.DataBinderMapperImpl());
    }

    /**
     * Recursive and without a duplicate check: a mapper reached along two dependency paths is
     * added once per path.
     */
    private void addMapper(DataBinderMapper mapper) {
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(component, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        // Null means no mapper in the list knows this layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(component, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            // Zero stands for an unknown tag, so a mapper that returns it is passed over.
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
