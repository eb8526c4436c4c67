// Stand-in for Lottie's TextDelegate (renamed copy).
package lottie;

public class TextDelegate extends o2.B_2 {
    public TextDelegate(com.airbnb.lottie.LottieAnimationView view) {
        super(view);
    }
}
