/*
 * Converts one document to PDF from directory, name and extension arguments, then prints the
 * result.
 */
import cn.obtenix.util.PoiUtil;

public class Example {

    public static void main(String[] args) throws Exception {
        System.out.println(PoiUtil.docxToPdf(args[0], args[1], args[2]));
    }
}
