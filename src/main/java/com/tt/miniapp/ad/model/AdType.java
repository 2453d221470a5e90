/*
 * Ad formats split by host kind, with APP_ values for mini apps and GAME_ values for mini games.
 */
package com.tt.miniapp.ad.model;

/**
 * The kinds of ad a mini app or a mini game can ask the host for.
 */
public enum AdType {
    APP_BANNER,
    APP_FEED,
    APP_INTERSTITIAL,
    APP_EXCITING_VIDEO,
    GAME_BANNER,
    GAME_INTERSTITIAL,
    GAME_EXCITING_VIDEO,
    GAME_ECOMMERCE
}
