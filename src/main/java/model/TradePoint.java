package model;

/**
 * One price point of the chart. The graph fills the screen coordinates; showLine and type mark a
 * prediction (type 0 down, 1 up) whose line stays drawn until the trade is settled.
 */
public class TradePoint {
    public double price;
    public long time;
    public boolean showLine;
    public int type;
    public double startX;
    public double endX;
    public double centerX;
    public float priceY;

    public TradePoint(double open, double high, double low, double close, float price, long time) {
        this(open, high, low, close, price, time, false, -1);
    }

    public TradePoint(double open, double high, double low, double close, double price, long time,
                      boolean showLine, int type) {
        this.price = price;
        this.time = time;
        this.showLine = showLine;
        this.type = type;
    }
}
