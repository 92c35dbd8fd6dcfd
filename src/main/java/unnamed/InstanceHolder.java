/*
 * Lazily creates one shared InstanceHolder on the first getInstance call and returns that same
 * object afterwards.
 */
package unnamed;

public class InstanceHolder {
    public static InstanceHolder myInstance = null;//注意 要加static

    public static InstanceHolder getInstance(){
        if(myInstance==null){
            myInstance=new InstanceHolder();
        }
        return myInstance;
    }

}
