/*
 * Dagger module for one video list fragment. It stores the view, the refresh layout and a typeId
 * at construction. The presenter is built from the remote repository and the view, and the adapter
 * from the view. The refresh manager combines these: its refresh and load-more callbacks both
 * route into presenter.getData with the stored typeId, so this module decides how list requests
 * reach the presenter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundPresenter;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyStaggeredGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoGroundModule {
    private VideoGroundContract.View viewUI;
    private FRefreshLayout fRefreshLayout;
    /**
     * The typeId is fixed at construction and reused unchanged on every refresh and load-more
     * request, so all requests built by one module instance carry the same typeId.
     */
    private int typeId;

    @PerFragment
    public VideoGroundModule(VideoGroundContract.View viewUI, FRefreshLayout fRefreshLayout, int typeId) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
        this.typeId = typeId;
    }

    @PerFragment
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerFragment
    @Provides
    public VideoGroundContract.Presenter provideVideoGroundPresenter(RemoteRepository repository) {
        return new VideoGroundPresenter(viewUI, repository);
    }

    @PerFragment
    @Provides
    public VideoGroundAdapter provideVideoGroundAdapter() {
        return new VideoGroundAdapter(viewUI);
    }

    /**
     * Uses viewUI and fRefreshLayout from the constructor. Dagger supplies the presenter and
     * adapter from the provider methods above. The returned manager's anonymous listeners capture
     * both, so they outlive this call.
     */
    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(VideoGroundContract.Presenter presenter, VideoGroundAdapter adapter) {

        // two vertical columns
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .setLayoutManager(new MyStaggeredGridLayoutManager(2, 1))
                .spaceDecoration(2)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh passes true while load-more passes false. Because both pass
                        // the same typeId, the boolean is the only value that tells the presenter
                        // which kind of request it is.
                        presenter.getData(true,typeId);
                    }
                }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The adapter call comes first, so whatever it shows is in place before
                        // the presenter handles the load-more request.
                        adapter.showLoadMoreLoding();
                        presenter.getData(false,typeId);
                    }
                }).build();
    }

}
