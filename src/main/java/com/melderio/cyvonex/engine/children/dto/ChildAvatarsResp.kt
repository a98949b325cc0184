package com.melderio.cyvonex.engine.children.dto

import androidx.annotation.Keep

/**
 * Avatars offered when creating a child (`/app/jigsaw/avatars`), and the body sent to create or
 * edit a child.
 */
@Keep
class ChildAvatarsResp {

    @Keep
    data class Data(val avatars: List<Avatars>?)

    /** sequence "0" is a boy's avatar, "1" a girl's. */
    @Keep
    data class Avatars(val imgUrl: String?, val sequence: String?)

    @Keep
    class ChildInfo {
        var id: Long = 0
        var avatar: String? = null
        var englishName: String? = null
        var birthday: Long = 0
        var gender: String? = null
    }
}
