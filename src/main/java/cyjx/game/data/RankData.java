/*
 * Declares key names for a ranking list: one key for the entry count, plus a grade, chenhao and
 * date key triple for each slot.
 */
package cyjx.game.data;

public class RankData {
    public static final String gainRankNum="rankNum";
    /**
     * Set to 10, while rankItemSConS holds 30 triples; nothing in this class links the two values.
     */
    public static final int saveMaxRankNum=10;
    /**
     * Row i holds the keys for slot i+1, always in the order grade, chenhao, date, so row 2 is
     * grade3, chenhao3, date3.
     */
    public static final String[][] rankItemSConS={
            {"grade1","chenhao1","date1"},{"grade2","chenhao2","date2"},
            {"grade3","chenhao3","date3"},{"grade4","chenhao4","date4"},
            {"grade5","chenhao5","date5"},{"grade6","chenhao6","date6"},
            {"grade7","chenhao7","date7"},{"grade8","chenhao8","date8"},
            {"grade9","chenhao9","date9"},{"grade10","chenhao10","date10"},
            {"grade11","chenhao11","date11"},{"grade12","chenhao12","date12"},
            {"grade13","chenhao13","date13"},{"grade14","chenhao14","date14"},
            {"grade15","chenhao15","date15"},{"grade16","chenhao16","date16"},
            {"grade17","chenhao17","date17"},{"grade18","chenhao18","date18"},
            {"grade19","chenhao19","date19"},{"grade20","chenhao20","date20"},
            {"grade21","chenhao21","date21"},{"grade22","chenhao22","date22"},
            {"grade23","chenhao23","date23"},{"grade24","chenhao24","date24"},
            {"grade25","chenhao25","date25"},{"grade26","chenhao26","date26"},
            {"grade27","chenhao27","date27"},{"grade28","chenhao28","date28"},
            {"grade29","chenhao29","date29"},{"grade30","chenhao30","date30"}};
}
