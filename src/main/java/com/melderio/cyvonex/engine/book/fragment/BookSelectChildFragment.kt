package com.melderio.cyvonex.engine.book.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.adapter.BookChildListAdapter
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import com.melderio.cyvonex.engine.book.viewmodels.BookClassModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the family's children with the current one marked; a tap selects that child for the
 * book screen. Built again by the fragment manager (after a turn of the screen), it lists no
 * children.
 */
class BookSelectChildFragment(
    private val currentStuId: Long = 0,
    private val students: List<ChildListBean.Student> = emptyList()
) : BottomSheetDialogFragment(), BookChildListAdapter.OnChildrenClickListener {

    private val viewModel: BookClassModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.book_select_child_fragment, container, false)
        val adapter = BookChildListAdapter(currentStuId)
        adapter.mOnChildrenClickListener = this
        val list = view.findViewById<RecyclerView>(R.id.rv_children)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.submitList(students)
        return view
    }

    override fun onClickedChildren(student: ChildListBean.Student) {
        viewModel.selectStudent(student.id)
        dismiss()
    }
}
