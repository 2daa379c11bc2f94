/*
 * Tracks a panel's gesture state by passing press, release, drag and settle events to the current
 * State object, which may replace the state field and then notify the listener. Press leads to
 * anchored, release to expanded and drag to dragging in the states that handle them. Only dragging
 * can settle into collapsed. Events a state does not override fall to the no-op base methods and
 * change nothing.
 */
package ru.dranovik.prizrak.screens.panel.scroll;

/**
 * State machine
 */
public class PanelStateMachine {
    /**
     * Starts in IdleState, for which none of the four is-queries returns true.
     */
    private State state = new IdleState();
    /**
     * Called after every transition, so it must be set before any event changes the state.
     */
    private PanelStateListener listener;

    public PanelStateMachine(PanelStateListener listener) {
        this.listener = listener;
    }

    public boolean isAnchored() {
        return state instanceof AnchoredState;
    }

    public boolean isExpanded() {
        return state instanceof ExpandedState;
    }

    public boolean isCollapsed() {
        return state instanceof CollapsedState;
    }

    public boolean isDragging() {
        return state instanceof DraggingState;
    }

    public void onPress() {
        state.onPress();
    }

    public void onRelease() {
        state.onRelease();
    }

    public void onSettle() {
        state.onSettle();
    }

    public void onDrag() {
        state.onDrag();
    }

    public interface PanelStateListener {
        void onExpanded();

        void onDragging();

        void onAnchored();

        void onCollapsed();
    }

    /**
     * Base State
     */
    private abstract class State {
        /**
         * No-op defaults mean a state ignores any event it does not override, e.g. a second drag
         * while dragging fires no callback.
         */
        void onPress() {
        }

        void onRelease() {
        }

        void onSettle() {
        }

        void onDrag() {
        }
    }

    /**
     * Initial state
     */
    private class IdleState extends State {
        @Override
        void onPress() {
            // The field is assigned before the callback, so a listener that queries isAnchored
            // already sees the new state.
            state = new AnchoredState();
            listener.onAnchored();
        }

        @Override
        void onRelease() {
            state = new ExpandedState();
            listener.onExpanded();
        }

        @Override
        void onDrag() {
            state = new DraggingState();
            listener.onDragging();
        }
    }

    private class ExpandedState extends State {
        @Override
        void onPress() {
            state = new AnchoredState();
            listener.onAnchored();
        }

        @Override
        void onDrag() {
            state = new DraggingState();
            listener.onDragging();
        }
    }

    private class DraggingState extends State {
        @Override
        void onPress() {
            state = new AnchoredState();
            listener.onAnchored();
        }

        @Override
        void onRelease() {
            state = new ExpandedState();
            listener.onExpanded();
        }

        /**
         * Settle is handled only in this state, so a settle anywhere else leaves the state
         * unchanged.
         */
        @Override
        void onSettle() {
            state = new CollapsedState();
            listener.onCollapsed();
        }
    }

    private class AnchoredState extends State {
        /**
         * Press is not overridden here, so pressing while anchored sends no second onAnchored.
         */
        @Override
        void onRelease() {
            state = new ExpandedState();
            listener.onExpanded();
        }

        @Override
        void onDrag() {
            state = new DraggingState();
            listener.onDragging();
        }
    }

    private class CollapsedState extends State {
        @Override
        void onRelease() {
            state = new ExpandedState();
            listener.onExpanded();
        }

        @Override
        void onDrag() {
            state = new DraggingState();
            listener.onDragging();
        }
    }

}
