import cn.obtenix.util.PoiUtil;

public class Example {

    // 参数：文件夹 文件名 后缀，例如 /tmp/docs report .docx
    public static void main(String[] args) throws Exception {
        System.out.println(PoiUtil.docxToPdf(args[0], args[1], args[2]));
    }
}
