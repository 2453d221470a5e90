package com.tt.miniapp.view.split

/**
 * The float button an app's info asks for: its icon and the schema of the card it opens.
 */
class FloatInfo(val iconUrl: String, val schema: String)
