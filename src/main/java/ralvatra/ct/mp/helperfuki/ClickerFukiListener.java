package ralvatra.ct.mp.helperfuki;

import ralvatra.ct.mp.modelfuki.FukiObject;

public interface ClickerFukiListener {
    void onFukjDSJsnekg(FukiObject ne0, int position);
    void onFukjDDBSkfgne(FukiObject ne1, int position);
}
