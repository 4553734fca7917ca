/*
 * Writes two HTML quiz pages into the fixed folder that AnalysisHTML.main reads. It captures what
 * main prints and checks the questions, the options and the closing counts.
 */
package com.ruoyi.common.html;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class AnalysisHTMLTest
{
    /**
     * A choice question, whose options sit in labels inside the topic__type-dry block, followed by
     * an open question that has no options.
     */
    private static final String QUIZ = "<html><head><title>quiz</title></head><body><div class=\"topic__type-body\">"
            + "<fieldset><legend class=\"topic__type-title\">1. Which is a fruit?</legend>"
            + "<div class=\"topic__type-dry\"><span><label>A apple</label></span><span><label>B stone</label></span></div></fieldset>"
            + "<fieldset><legend class=\"topic__type-title\">2. Explain gravity.</legend></fieldset>"
            + "</div></body></html>";

    /**
     * Only an intro fieldset plus a stray paragraph; the test expects this file to be passed over
     * and its legend never printed.
     */
    private static final String NO_EXPLAIN = "<html><body><div class=\"topic__type-body\">"
            + "<fieldset><legend class=\"topic__type-title\">intro</legend></fieldset><p>no legend here</p>"
            + "</div></body></html>";

    @Test
    void printsQuestionsAndOptionsAndCountsSkippedFiles() throws Exception
    {
        File folder = new File("E:\\pc2");
        folder.mkdirs();
        Files.write(new File(folder, "quiz.html").toPath(), QUIZ.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "skipped.html").toPath(), NO_EXPLAIN.getBytes(StandardCharsets.UTF_8));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Stdout is captured as UTF-8 so the Chinese labels compare correctly, and the finally
        // restores the real stream even if main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            AnalysisHTML.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        assertTrue(text.contains("题目： 1. Which is a fruit?"), text);
        assertTrue(text.contains("选项： ------A apple------B stone"), text);
        assertTrue(text.contains("题目： 2. Explain gravity."), text);
        assertFalse(text.contains("题目： intro"), text);
        // main's last output is expected to be two counts over the two files written, here 2 and 1
        // separated by four spaces.
        assertTrue(text.trim().endsWith("2    1"), text);
    }
}
