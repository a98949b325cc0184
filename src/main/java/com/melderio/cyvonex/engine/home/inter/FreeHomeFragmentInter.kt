/*
 * View callbacks reporting a selections load, either as a list of sections or an error message.
 */
package com.melderio.cyvonex.engine.home.inter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter
import com.melderio.cyvonex.engine.home.model.StudyResourceSections

interface FreeHomeFragmentInter: MVPBaseInter {
    fun onLoadSelectionsSuccess(selectionData: List<StudyResourceSections>)

    fun onLoadSelectionsFailure(errorMessage: String)
}
