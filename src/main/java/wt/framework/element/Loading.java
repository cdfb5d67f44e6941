/*
 * Background thread that repaints the game view about every 20 ms while isLoading is true. When
 * the flag is false it waits on its own monitor until setRun() sets the flag and wakes it.
 */
package wt.framework.element;

import wt.framework.GameView;

public class Loading extends Thread{
    public static boolean isLoading=true;


    @Override
    public void run() {
        synchronized (this){
            while (true){
                System.out.println("isLoading:"+isLoading);
                if (!isLoading){
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (GameView.thread != null){
                    GameView.thread.rePaint();
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
            }
        }
    }
    public void setRun(){
        isLoading=true;
        synchronized (this){
            notifyAll();
        }
    }

}
