/*
 * Passes a tapped FukiObject and its position to the listener, either as an item tap or as a pin
 * tap.
 */
package ralvatra.ct.mp.helperfuki;

import ralvatra.ct.mp.modelfuki.FukiObject;

public interface ClickerFukiListener {
    void onItemClick(FukiObject item, int position);
    void onPinClick(FukiObject item, int position);
}
