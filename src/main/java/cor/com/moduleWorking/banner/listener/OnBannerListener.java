package cor.com.moduleWorking.banner.listener;

import com.solsavan.entity.MxmBennerResult;

import java.util.List;

/**
 * A banner picture was tapped: the banners shown and the tapped one's position.
 */
public interface OnBannerListener {

    void OnBannerClick(List<MxmBennerResult> datas, int position);
}
