/*
 * Tab selection callbacks with empty defaults, so implementers override only what they need.
 */
package com.melderio.cyvonex.engine.base.view

interface ITabFragment {
    fun onTabSelected() {}

    fun onTabUnselected() {}

    fun onTabReselected() {}
}
