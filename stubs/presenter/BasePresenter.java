// Stand-in for the image picker library's BasePresenter (renamed): holds its view.
package presenter;

public class BasePresenter {
    public Object view;
}
