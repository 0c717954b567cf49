// Stand-in for the Google Mobile Ads SDK: InitializationStatus. The stand-in has no adapters to report.
package g4;

public class b_2 {
}
