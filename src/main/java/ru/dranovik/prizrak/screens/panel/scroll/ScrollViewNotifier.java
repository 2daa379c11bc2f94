package ru.dranovik.prizrak.screens.panel.scroll;

import android.view.View;

import java.util.ArrayList;

/**
 * Управление слушателями прокручиваемого вида
 *
 */
public class ScrollViewNotifier {

    /**
     * Слушатель смены прокручиваемого вида
     */
    public interface ScrollListener {

        /**
         * Вызывается при назначении прокручиваемого вида
         * @param scrolledView - текущий активный вид
         */
        void onScrolled(View scrolledView);

    }

    /**
     * Listeners are notified in the order they were added.
     */
    private ArrayList<ScrollListener> listeners = new ArrayList<>();


    /** Уведомляет все слушатели
     * @param scrolledView - текущий активный вид
     */
    private void notifyScrolled(View scrolledView) {
        ArrayList<ScrollListener> list = listeners != null ? new ArrayList<>(listeners) : null;
        if (list != null) {
            int l = list.size();
            // Size is read once, so listeners added during a callback are not called this round.
            for (int n = 0; n < l; ++n) {
                list.get(n).onScrolled(scrolledView);
            }
        }
    }

    /**
     * Добавляет слушатель
     * @param listener - слушатель событий
     */
    public void addListener(ScrollListener listener) {
        // Duplicates are ignored, so each listener gets one call per setScrollView.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Удаляет слушатель
     * @param listener - слушатель событий
     */
    public void removeListener(ScrollListener listener) {
        ArrayList<ScrollListener> list = listeners;
        if (list != null) {
            // Removes only the first equal entry; a listener that was never added is ignored.
            int index = list.indexOf(listener);
            if (index >= 0) {
                listeners.remove(index);
            }
        }
    }

    /**
     * Назначает прокручиваемый вид и уведомляет слушателей
     * @param scrolledView - текущий активный вид
     */
    public void setScrollView(final View scrolledView) {
        timber.log.Timber.d("setScrollView %s", scrolledView);
        // Listeners are called synchronously on the calling thread.
        notifyScrolled(scrolledView);
    }
}
