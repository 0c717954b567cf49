// Stand-in for the Google Mobile Ads SDK: LoadAdError. The stand-in's loads do not fail.
package c4;

public class o_2 {
}
