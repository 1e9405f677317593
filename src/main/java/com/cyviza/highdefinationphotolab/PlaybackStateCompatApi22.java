/*
 * Builds and reads framework PlaybackState objects while passing them around as plain Object
 * values. newInstance feeds every argument into one PlaybackState.Builder and returns the built
 * state, and getExtras casts an Object back to PlaybackState to read its extras Bundle.
 */
package com.cyviza.highdefinationphotolab;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

class PlaybackStateCompatApi22 {
    public static Bundle getExtras(Object object) {
        return ((PlaybackState) object).getExtras();
    }

    public static Object newInstance(int state, long position, long bufferedPosition, float playbackSpeed, long actions, CharSequence errorMessage, long updateTime, List<Object> customActions, long activeItemId, Bundle extras) {
        PlaybackState.Builder builder = new PlaybackState.Builder();
        builder.setState(state, position, playbackSpeed, updateTime);
        builder.setBufferedPosition(bufferedPosition);
        builder.setActions(actions);
        builder.setErrorMessage(errorMessage);
        // The list is cast unchecked, so an element that is not a framework CustomAction fails
        // here with ClassCastException.
        for (PlaybackState.CustomAction customAction : (List<PlaybackState.CustomAction>) (List) customActions) {
            builder.addCustomAction(customAction);
        }
        builder.setActiveQueueItemId(activeItemId);
        builder.setExtras(extras);
        return builder.build();
    }
}
