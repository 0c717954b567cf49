// Stand-in for the Google Mobile Ads SDK: AdError. The stand-in's ads do not fail to show.
package c4;

public class a {
}
