/*
 * Callbacks for a video list screen, paired as success and failure for a banner load, a first page
 * load and a load-more request.
 */
package com.melderio.cyvonex.engine.home.inter

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem
import com.melderio.cyvonex.engine.home.model.BannerData

interface FreeVideoListFragmentInter: MVPBaseInter {
    /**
     * The banner list may be null.
     */
    fun onLoadBannerSuccess(bannerData: List<BannerData>?)

    fun onLoadBannerFailure(errorMessage: String)

    fun onLoadVideoListSuccess(videoList: List<StudyVideoItem>, hasNextPage: Boolean)

    fun onLoadVideoListError(errorMessage: String)

    fun onLoadMoreSuccess(videoList: List<StudyVideoItem>, hasNextPage: Boolean)

    fun onLoadMoreFailed()
}
