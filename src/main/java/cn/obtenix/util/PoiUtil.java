/*
 * Converts a Word .docx file into a PDF in a "pdf" subfolder beside it and returns the PDF's
 * absolute path. POI's zip inflate-ratio check is a JVM-wide static setting, so it is turned off
 * for the conversion and the previous value is restored afterwards; synchronized keeps concurrent
 * callers from interleaving that save and restore.
 */
package cn.obtenix.util;

import fr.opensagres.poi.xwpf.converter.pdf.PdfConverter;
import fr.opensagres.poi.xwpf.converter.pdf.PdfOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.openxml4j.util.ZipSecureFile;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class PoiUtil {


     /**
      * suffix must include the dot: wordPath "/data", wordName "a", suffix ".docx" reads
      * /data/a.docx and writes /data/pdf/a.pdf.
      */
     public static synchronized String docxToPdf(String wordPath,String wordName,String suffix) throws IOException {
         double ratio = ZipSecureFile.getMinInflateRatio();
         //防止zip压缩文件过大而抛出异常
         ZipSecureFile.setMinInflateRatio(-1.0d);
         String pdfPath = wordPath + File.separator + "pdf" + File.separator;
          String pdfName = wordName + ".pdf";
          //设置图片储存路径
          String imagePath =  pdfPath + "image" + File.separator;
          File pdfFile = new File(pdfPath+ pdfName);
         File wordFile = new File(wordPath + File.separator +  wordName + suffix);
         try (InputStream in = new FileInputStream(wordFile);
              XWPFDocument document = new XWPFDocument(in)) {
         new File(imagePath);
         PdfOptions options = PdfOptions.create();
         File docsPath = new File(pdfPath);
         // The folder must exist before FileOutputStream opens the PDF, otherwise opening it
         // fails.
         if(! docsPath.exists()){
             docsPath.mkdirs();
         }
         //转换为pdf
          try (OutputStream out = new FileOutputStream(pdfFile)) {
         PdfConverter.getInstance().convert(document, out, options);
          }
         } finally {
             // Runs even when reading or conversion throws, so the global ratio is restored while
             // the exception still propagates.
             ZipSecureFile.setMinInflateRatio(ratio);
         }
         return pdfFile.getAbsolutePath();
    }

}
