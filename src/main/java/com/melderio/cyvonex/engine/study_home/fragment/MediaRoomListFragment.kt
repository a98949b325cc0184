package com.melderio.cyvonex.engine.study_home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.response.CommonListResponse
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import com.melderio.cyvonex.engine.study_home.adapter.MediaListItem
import com.melderio.cyvonex.engine.study_home.adapter.MediaRoomCategoryAdapter
import com.melderio.cyvonex.engine.study_home.adapter.VideoRoomMediaListAdapter
import com.melderio.cyvonex.engine.study_home.model.MediaListData
import com.melderio.cyvonex.engine.study_home.model.MediaResource
import com.melderio.cyvonex.engine.study_home.model.VideoListCategory
import com.melderio.cyvonex.engine.study_home.services.VideoRoomService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.RouteNavigator

/**
 * One tab of the media room: argument "type" 0 lists videos, 1 audios. The categories run across
 * the top; picking one lists its series, each followed by its resources. A resource opens the
 * player (`/media/playvideo`).
 */
class MediaRoomListFragment : Fragment(), MediaRoomCategoryAdapter.OnCategoryChangedListener,
    VideoRoomMediaListAdapter.OnItemClickListener {

    private val service by lazy {
        RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(VideoRoomService::class.java)
    }
    private val categoryAdapter = MediaRoomCategoryAdapter(this)
    private val mediaAdapter = VideoRoomMediaListAdapter(this)
    private var mediaListCall: Call<CommonResponse<MediaListData?>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val categories = RecyclerView(context)
        categories.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        categories.adapter = categoryAdapter
        root.addView(categories, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val media = RecyclerView(context)
        media.layoutManager = LinearLayoutManager(context)
        media.adapter = mediaAdapter
        root.addView(media, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getInt("type", 0) ?: 0
        mediaAdapter.mediaType = type
        service.getCategories(type).enqueue(object : Callback<CommonListResponse<VideoListCategory?>> {
            override fun onResponse(call: Call<CommonListResponse<VideoListCategory?>>, response: Response<CommonListResponse<VideoListCategory?>>) {
                val list = response.body()?.data?.filterNotNull().orEmpty()
                categoryAdapter.submitList(list)
                list.firstOrNull()?.let { onCategoryChanged(it) }
            }

            override fun onFailure(call: Call<CommonListResponse<VideoListCategory?>>, t: Throwable) {
            }
        })
    }

    override fun onCategoryChanged(videoListCategory: VideoListCategory) {
        val categoryId = videoListCategory.id ?: return
        mediaListCall?.cancel()
        val request = service.getMediaList(categoryId, 0)
        mediaListCall = request
        request.enqueue(object : Callback<CommonResponse<MediaListData?>> {
            override fun onResponse(call: Call<CommonResponse<MediaListData?>>, response: Response<CommonResponse<MediaListData?>>) {
                if (request !== mediaListCall) return
                val data = response.body()?.data ?: return
                val items = mutableListOf<MediaListItem>()
                data.categoryGroups.orEmpty().forEach { group ->
                    items.add(MediaListItem.TypeCategory(group))
                    data.resources.orEmpty().filter { it.categoryId == group.id }.forEach {
                        items.add(MediaListItem.TypeMediaResource(it, group.id ?: categoryId))
                    }
                }
                mediaAdapter.submitList(items)
            }

            override fun onFailure(call: Call<CommonResponse<MediaListData?>>, t: Throwable) {
            }
        })
    }

    override fun onVideoClick(mediaResource: MediaResource, position: Int) = play(mediaResource)

    override fun onAudioClick(mediaResource: MediaResource, position: Int) = play(mediaResource)

    private fun play(mediaResource: MediaResource) {
        RouteNavigator.getInstance().build("/media/playvideo")
            .withString("videoUrl", mediaResource.resourceUrl)
            .withString("videoTitle", mediaResource.name)
            .withBoolean("is_need_decode", false)
            .navigation(requireContext())
    }
}
