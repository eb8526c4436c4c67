// Stand-in for the image picker library's CameraPresenter (renamed).
package camera;

public class CameraPresenter extends presenter.BasePresenter {
    public CameraPresenterHelper helper;
}
