/*
 * Marker view contract for the account screen, adding nothing to MVPBaseInter.
 */
package com.melderio.cyvonex.engine.setting.inter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter

interface AccountManagerInter : MVPBaseInter {
}
