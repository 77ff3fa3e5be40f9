package chart;

/**
 * The graph's styleable, declared in res/values/attrs.xml.
 */
public final class ChartAttrs {
    public static final int[] graphAttrs = com.beldezo.stocktrading.R.styleable.graphAttrs;
}
