// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates binding layouts and makes their bindings through the app's mapper
 * (ru.dranovik.prizrak.DataBinderMapperImpl) and the mappers it depends on.
 */
public class DataBindingUtil {

    private static final String APP_MAPPER = "ru.dranovik.prizrak.DataBinderMapperImpl";

    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // Takes only the last child of parent, so a merge layout that adds several views is
            // bound from that one view. The library binds all the views added by the inflation
            // together through the View[] form of getDataBinder.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The app's mapper (found by name, so this class needs no compile-time link to it) and its dependencies. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            try {
                addMapper(list, (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binder mapper " + APP_MAPPER, e);
            }
            mappers = list;
        }
        return mappers;
    }

    private static void addMapper(List<DataBinderMapper> list, DataBinderMapper mapper) {
        for (DataBinderMapper known : list) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(list, dependency);
        }
    }
}
