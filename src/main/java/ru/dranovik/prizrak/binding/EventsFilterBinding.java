/*
 * Abstract binding for an events filter layout. The constructor only forwards the binding
 * arguments and stores the ScrollView as a final field. Subclasses must implement setFragment and
 * setPresenter, which fill the protected EventsFilterFragment and SecurityState references.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.car.info.telematics.settings.SecurityState;
import ru.dranovik.prizrak.screens.main.tabs.events.fragment.EventsFilterFragment;

public abstract class EventsFilterBinding extends ViewDataBinding {

    public final ScrollView scrollView;

    protected EventsFilterFragment fragment;

    protected SecurityState presenter;

    protected EventsFilterBinding(Object bindingComponent, View root, int localFieldCount
            , ScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
    }

    public abstract void setFragment(EventsFilterFragment fragment);

    public abstract void setPresenter(SecurityState state);

}
