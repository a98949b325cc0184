/*
 * Presenter typed to BookInter views, taking all behavior from MVPBasePresenter unchanged.
 */
package com.melderio.cyvonex.engine.book.presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.book.inter.BookInter

class BookPresenter : MVPBasePresenter<BookInter>()
