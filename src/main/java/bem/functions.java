package bem;

/**
 * functions 클래스
 * Bessel 함수 Y0(x), J0(x) 구현
 */
public abstract class functions {    

    /**
     * Returns the Bessel function of the first kind J0(x), by polynomial approximation.
     */
    public static double besselJ0(double x) {
        double t, t2;
        double phase, ans;
        // J0 is even, so both branches work on |x|.
        t=Math.abs(x);
        if (t <= 3.0){
            // At the boundary t=3 this gives t2=1, and the branch below gives t=1.
            t2=Math.pow(t/3.0,2.0);
            ans=(((((( 0.00021)*t2 - 0.0039444)*t2+0.0444479)*t2 - 0.3163866)*t2+1.2656208)*t2 - 2.2499997)*t2 + 1.0;
        }else{
            t=3.0/t;
            // These phase and amplitude polynomials must match those in besselY0, which takes the
            // sin of the same phase.
            phase =(((((( 0.00013558)*t - 0.00029333)*t - 0.00054125)*t + 0.00262573)*t - 0.00003954)*t - 0.04166397)*t - 0.78539816 + Math.abs(x);
            ans=((((((( 0.00014476)*t - 0.00072805)*t + 0.00137237)*t - 0.00009512)*t - 0.00552740)*t - 0.00000077)*t + 0.79788456)*Math.cos(phase)/Math.sqrt(Math.abs(x));
        }
		return ans;
    }

    /**
     * Returns the Bessel function of the second kind Y0(x), by polynomial approximation.
     */
    public static double besselY0(double x) {
        double t, t2;
        double ans,ans0,ans1;
        if (x <= 3.0){
            t2=Math.pow(x/3.0,2);
            ans0=(((((( -0.00024846)*t2 + 0.00427916)*t2 - 0.04261214)*t2 + 0.25300117)*t2 - 0.74350384)*t2 + 0.60559366)*t2 + 0.36746691;
            // x=0 gives -Infinity from the log, and negative x gives NaN.
            ans = ans0 + (0.6366197723675814)*Math.log(0.5*x)*besselJ0(x);
        }else{
            t=3.0/x;
            // ans0: phase, ans1: amplitude factor
            ans0=(((((( 0.00013558)*t - 0.00029333)*t - 0.00054125)*t + 0.00262573)*t - 0.00003954)*t - 0.04166397)*t - 0.78539816;
            ans1=((((((( 0.00014476)*t - 0.00072805)*t + 0.00137237)*t - 0.00009512)*t - 0.00552740)*t - 0.00000077)*t + 0.79788456);
            ans = ans1*Math.sin(ans0+x)/Math.sqrt(x);
        }
		return ans;
    }

    
}
