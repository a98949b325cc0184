package com.melderio.cyvonex.engine.book.fragment

import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.view.BaseFragment
import com.melderio.cyvonex.engine.book.BookResConfig
import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.adapter.BookCourseAdapter
import com.melderio.cyvonex.engine.book.adapter.BookCourseCardAdapter
import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.bean.CourseCardDetailBean
import com.melderio.cyvonex.engine.book.data.dto.CourseCard
import com.melderio.cyvonex.engine.book.utils.navigationToBookPage
import com.melderio.cyvonex.engine.book.viewmodels.BookClassModel
import com.melderio.cyvonex.engine.utils.VLog

const val TAG_BOOK = "BookHomeFragment"

/**
 * One sub-tab of the book screen: argument "index" 0 lists the child's own cards, 1 the course
 * center. A card opens its course list; a course opens the booking page.
 */
class BookCourseCardListFragment : BaseFragment(), BookCourseCardAdapter.OnBookClickListener,
    BookCourseCardAdapter.OnCardItemClickListener, BookCourseAdapter.OnBookClickListener {

    private val viewModel: BookClassModel by activityViewModels()
    private lateinit var mCardList: RecyclerView
    private lateinit var mCourseList: RecyclerView
    private lateinit var mEmptyView: ImageView
    private lateinit var mCardAdapter: BookCourseCardAdapter
    private lateinit var mCourseAdapter: BookCourseAdapter

    /**
     * Back from a card's course list returns to the cards.
     */
    private val backToCards = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showCourses(false)
        }
    }

    private val index: Int
        get() = arguments?.getInt("index") ?: 0

    override fun getLayoutContentId(): Int = R.layout.book_course_card_list_fragment

    override fun initView(view: View) {
        mCardList = view.findViewById(R.id.rv_card_list)
        mCourseList = view.findViewById(R.id.rv_course_list)
        mEmptyView = view.findViewById(R.id.iv_empty)
        mEmptyView.setImageResource(BookResConfig.book_recycler_empty_bg)
        mCardAdapter = BookCourseCardAdapter(this, this, index)
        mCourseAdapter = BookCourseAdapter(this)
        mCardList.layoutManager = LinearLayoutManager(context)
        mCardList.adapter = mCardAdapter
        mCourseList.layoutManager = LinearLayoutManager(context)
        mCourseList.adapter = mCourseAdapter
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToCards)
    }

    override fun initData() {
        viewModel.courseCardListItem.observe(viewLifecycleOwner) {
            mCardAdapter.submitList(it)
            mEmptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.courseListItem.observe(viewLifecycleOwner) {
            mCourseAdapter.submitList(it)
        }
        viewModel.courseCardDetail.observe(viewLifecycleOwner) {
            // Both tabs share the model; only the one on screen opens the list.
            if (isResumed && it is Result.Success) {
                showCourses(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showCourses(false)
        viewModel.selectSubject(index)
    }

    private fun showCourses(show: Boolean) {
        mCourseList.visibility = if (show) View.VISIBLE else View.GONE
        mCardList.visibility = if (show) View.GONE else View.VISIBLE
        backToCards.isEnabled = show
    }

    override fun onBookClicked(courseCard: CourseCard) {
        onCardItemClick(courseCard)
    }

    override fun onCardItemClick(courseCard: CourseCard) {
        VLog.d(TAG_BOOK, "open card ${courseCard.cardCode}")
        courseCard.cardCode?.let { viewModel.getCourseCardDetail(it) }
    }

    override fun onBookClicked(course: CourseCardDetailBean.Data.CoursePackageMobileListDTO) {
        navigationToBookPage(course, AccountManager.getInstance().latestStudentId)
    }
}
