/*
 * Declares a view contract that adds no members to MVPBaseInter.
 */
package com.melderio.cyvonex.engine.book.inter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter

interface BookInter : MVPBaseInter
