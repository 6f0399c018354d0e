/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * the mediation adapter that an ad loader is given; it holds nothing.
 */
package e.e.b.a.e.a;

public class sa {
}
