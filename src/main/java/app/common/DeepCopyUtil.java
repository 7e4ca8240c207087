/*
 * Deep-copies a list by writing it to a byte array with Java serialization and reading it back.
 * The list and every element must be Serializable, or an IOException results. A null list comes
 * back from the round trip as null and is returned as a new empty ArrayList.
 */
package app.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 集合对象的深拷贝
 */
public class DeepCopyUtil {

    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in =new ObjectInputStream(byteIn);
        List<T> entity = (List<T>)in.readObject();
        if(entity==null){
            entity=new ArrayList<>();
        }
        return entity;
    }
}
