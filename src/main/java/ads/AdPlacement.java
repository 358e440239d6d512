package ads;

/**
 * 轮询加载器的一个广告槽位：广告类型（如 "ADMOB_HIGH"）和当前的广告单元 ID（空串时用默认 ID）。
 */
public class AdPlacement {
    public String placementId;
    public String currentId;
}
