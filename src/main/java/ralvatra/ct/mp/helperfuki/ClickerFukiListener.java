package ralvatra.ct.mp.helperfuki;

import ralvatra.ct.mp.modelfuki.FukiDDObjectp;

public interface ClickerFukiListener {
    void onFukjDSJsnekg(FukiDDObjectp ne0, int position);
    void onFukjDDBSkfgne(FukiDDObjectp ne1, int position);
}
