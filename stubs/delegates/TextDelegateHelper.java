// Stand-in for Lottie's TextDelegate (renamed copy).
package delegates;

public class TextDelegateHelper extends o2.B_2 {
    public TextDelegateHelper(com.airbnb.lottie.LottieAnimationView view) {
        super(view);
    }
}
