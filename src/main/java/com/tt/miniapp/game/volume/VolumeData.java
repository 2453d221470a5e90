package com.tt.miniapp.game.volume;

/**
 * Marker type; every caller casts instances to VolumeController.
 */
public interface VolumeData {
}
