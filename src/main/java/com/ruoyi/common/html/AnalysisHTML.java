/*
 * Reads each file in a fixed local folder as HTML and prints question titles and option labels
 * from the first topic__type-body element, then a final tally. The first child that is not an
 * introduction decides whether a file is only counted or parsed; explainHTML always returns null
 * and main just runs it.
 */
package com.ruoyi.common.html;

import java.io.File;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AnalysisHTML {

	public static String explainHTML() throws IOException {

		// 1. 指定文件夹路径
		String folderPath = "E:\\pc2"; // 替换为你的文件夹路径

		// 2. 获取文件夹中的所有文件
		File folder = new File(folderPath);
		// listFiles returns null when the path is not a readable directory, and the loop then
		// throws.
		File[] files = folder.listFiles();

		int count = 0;
		int countj = 0;


		// 3. 遍历文件夹中的每个文件
		for (File file : files) {
			String fileName = file.getName();

			System.out.println(fileName);

			// Bytes are decoded with the platform default charset.
			String htmlContent = new String(java.nio.file.Files.readAllBytes(file.toPath()));


			Document document = Jsoup.parse(htmlContent);

			Element body = document.body();
			Elements elementsByClass = body.getElementsByClass("topic__type-body");
			// get(0) throws when a file has no topic__type-body element, which ends the whole run.
			Element element = elementsByClass.get(0);
			Elements children = element.children();

			boolean counted = false;
			// Children whose legend has class topic__type-title are skipped; the first other child
			// adds one to countj and stops the file from being parsed.
			for (Element child : children) {
				int size = child.select("legend").size();
				if(size==0) {
					countj++;
				}else {
					Elements legend = child.getElementsByTag("legend");
					String attr = legend.attr("class");
					// 跳过介绍
					if(attr.equals("topic__type-title")) {
						continue;
					}else {
						countj++;
					}
				}
				counted = true;
				break ;
			}

			// 所有子元素均为介绍时才解析题目
			if (!counted) {
				for (Element child : children) {
					count++;
					Elements legend = child.getElementsByTag("legend");
					// 文本内容
					String legendText = legend.text();

					System.out.println("题目： "+legendText);
					// 判断单选题多选题才有选项
					Elements dry = child.getElementsByClass("topic__type-dry");
					if(dry.size()!=0) {
						Element element2 = dry.get(0);
						Elements span = element2.getElementsByTag("span");
						String options = "";
						for (Element element3 : span) {
							Elements label = element3.getElementsByTag("label");
							for (Element element4 : label) {
								String text = element4.text();
								// Each label is prefixed by six dashes, so labels A and B give
								// "------A------B".
								options += ("------"+text);
							}
						}
						System.out.println("选项： "+options);
					}
				}
			}

		}
		// Prints the number of children in parsed files, then the number of skipped files.
		System.out.println(count+"    "+countj);

		return null;
	}


	public static void main(String[] args) throws IOException {

		explainHTML();
	}
}
