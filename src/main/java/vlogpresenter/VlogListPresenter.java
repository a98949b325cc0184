package vlogpresenter;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.engine.business.bean.StudyVideoListResponse;
import com.melderio.cyvonex.engine.home.services.ParentHomeService;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import vlogview.IVlogListView;

/**
 * Fetches the study videos of a section page by page for the vlog screen. Each page's last video
 * carries the page number, which the screen reads back to ask for the next page.
 */
@Instrumented
public class VlogListPresenter extends MVPBasePresenter<IVlogListView> {
    private Call<CommonResponse<StudyVideoListResponse>> videoCall;
    private boolean loading;
    private boolean noMoreData;

    /** The screen attaches itself and owns the list that the loaded pages are added to. */
    public VlogListPresenter(IVlogListView view, List<StudyVideoItem> videoItems) {
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(videoCall);
    }

    public void loadVideoList(String sectionType, int pageNo, int pageSize, boolean loadMore) {
        // One request at a time, and none after the last page.
        if (loading || noMoreData) {
            finishLoadMore();
            return;
        }
        loading = true;
        ParentHomeService service = getRequestUtil().create(ParentHomeService.class);
        videoCall = service.getStudyResource(sectionType, AccountManager.getInstance().getLatestStudentId(), pageNo, pageSize);
        NetCallBack<CommonResponse<StudyVideoListResponse>> callback = new NetCallBack<CommonResponse<StudyVideoListResponse>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<StudyVideoListResponse>> call, Response<CommonResponse<StudyVideoListResponse>> response) {
                loading = false;
                StudyVideoListResponse data = response.body() == null ? null : response.body().getData();
                IVlogListView listView = getViewInterface();
                if (listView == null) {
                    return;
                }
                if (data == null || data.getRecords() == null || data.getRecords().isEmpty()) {
                    noMoreData = true;
                    listView.finishLoadMore(true);
                    return;
                }
                noMoreData = data.getCurrent() >= data.getPages();
                List<StudyVideoItem> records = data.getRecords();
                records.get(records.size() - 1).setCurrent(data.getCurrent());
                listView.onVideoListLoaded(records, loadMore);
            }

            @Override
            public void errorMsg(String msg) {
                super.errorMsg(msg);
                loading = false;
                finishLoadMore();
            }
        };
        Retrofit2Instrumentation.enqueue(videoCall, callback);
    }

    private void finishLoadMore() {
        IVlogListView listView = getViewInterface();
        if (listView != null) {
            listView.finishLoadMore(true);
        }
    }
}
