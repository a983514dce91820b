/*
 * Tests PoiUtil.docxToPdf on documents written into a fresh temporary folder for each test. One
 * test builds a document that compresses extremely well and checks the returned PDF path, the zip
 * inflate-ratio setting and the extracted text. The other expects a missing input to throw.
 */
package cn.obtenix.util;

import static org.junit.Assert.*;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.*;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;

public class PoiUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsDocxEvenPastZipBombRatio() throws Exception {
        XWPFDocument doc = new XWPFDocument();
        doc.createStyles();
        CTPageSz size = doc.getDocument().getBody().addNewSectPr().addNewPgSz();
        // Page width and height are in twentieths of a point.
        size.setW(11906);
        size.setH(16838);
        doc.createParagraph().createRun().setText("Hello world");
        // A million spaces deflate to almost nothing, giving the tiny compressed-to-expanded ratio
        // that zip-bomb checks reject.
        doc.createParagraph().createRun().setText(new String(new char[1000000]).replace('\0', ' '));
        String dir = tmp.getRoot().getPath();
        doc.write(new FileOutputStream(dir + "/a.docx"));
        String pdf = PoiUtil.docxToPdf(dir, "a", ".docx");
        // The PDF is expected in a pdf subfolder of the input directory, named from the base name,
        // with its absolute path returned.
        assertEquals(new File(dir, "pdf/a.pdf").getAbsolutePath(), pdf);
        // The process-wide minimum inflate ratio must read 0.01 after conversion.
        assertEquals(0.01, org.apache.poi.openxml4j.util.ZipSecureFile.getMinInflateRatio(), 0);
        assertTrue(new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1).contains("Hello world"));
    }

    @Test(expected = FileNotFoundException.class)
    public void missingDocxThrows() throws Exception {
        PoiUtil.docxToPdf(tmp.getRoot().getPath(), "none", ".docx");
    }
}
