package ru.dranovik.prizrak.screens.track.events;

/**
 * The row of a track list that has no tracks.
 */
public class EmptyTrackPlaceholder {
}
